package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/** Reads the stand-in server's data files from stubs/server/data. */
public final class Data {

    private static final Path DIR = Paths.get(System.getProperty("stub.data", "stubs/server/data"));

    private Data() {
    }

    public static JsonElement json(String name) throws IOException {
        return JsonParser.parseString(text(name + ".json"));
    }

    public static String text(String file) throws IOException {
        return new String(Files.readAllBytes(DIR.resolve(file)), StandardCharsets.UTF_8);
    }
}
