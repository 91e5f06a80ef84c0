// Stand-in for Minecraft's ResourceLocation (the host is not served here): namespace:path, whose
// file lives at ROOT/namespace/path on the class path (ROOT is assets or data).
package net.minecraft.resources;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

public record ResourceLocation(String namespace, String path) {

    /** Reads the file; a missing one fails loudly. */
    public JsonObject readJson(String root) {
        try (InputStream in = open(root)) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public InputStream open(String root) throws IOException {
        InputStream in = ResourceLocation.class.getResourceAsStream("/" + root + "/" + namespace + "/" + path);
        if (in == null) {
            throw new FileNotFoundException("Missing resource " + root + "/" + this);
        }
        return in;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
