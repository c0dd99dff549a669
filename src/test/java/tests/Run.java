package tests;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs a program of target/classes as its own process, as a user does: the parsers are static,
 * so one JVM reads one input.
 */
public class Run {
    public static String run(String mainClass, String input, String... args) throws IOException, InterruptedException {
        // Uses the running JVM's own java binary, so the tests do not depend on PATH.
        List<String> command = new ArrayList<String>(Arrays.asList(
                System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
                "-cp", "target/classes", mainClass));
        command.addAll(Arrays.asList(args));
        // Merges stderr into stdout, so failure messages show up in the returned string.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        process.getOutputStream().write(input.getBytes(StandardCharsets.UTF_8));
        // Closing stdin gives the program end of input; a reader waiting for it would otherwise
        // block.
        process.getOutputStream().close();
        // Reads all output before waitFor, since a full pipe could stall the child.
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        process.waitFor();
        return output;
    }

    public static String example() throws IOException {
        return Files.readString(Path.of("examples/Squares.java"));
    }

    /** The example, compiled to RTL. */
    public static String exampleRtl() throws IOException, InterruptedException {
        return run("mj.interpreter.Compiler", example());
    }
}
