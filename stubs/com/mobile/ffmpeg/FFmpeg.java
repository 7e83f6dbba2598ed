package com.mobile.ffmpeg;

import java.io.IOException;

/**
 * Stand-in for the native FFmpeg library: execute(arguments) runs this machine's ffmpeg program
 * with those arguments and returns its exit code.
 */
public class FFmpeg {
    public static int execute(String[] arguments) {
        String[] command = new String[arguments.length + 3];
        command[0] = "ffmpeg";
        command[1] = "-loglevel";
        command[2] = "error";
        System.arraycopy(arguments, 0, command, 3, arguments.length);
        try {
            return new ProcessBuilder(command).inheritIO().start().waitFor();
        } catch (IOException e) {
            return 1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return 1;
        }
    }
}
