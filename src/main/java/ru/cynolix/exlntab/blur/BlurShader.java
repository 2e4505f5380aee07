/*
 * Wraps one linked GLSL program. The constructor reads both streams as UTF-8 and compiles each
 * stage. It then links them and deletes the stage objects, keeping only the program id. Callers
 * bracket drawing with use() and release() and set uniforms in between. Each setter looks up the
 * location by name on every call and writes to whichever program is current.
 */
package ru.cynolix.exlntab.blur;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL20;

/**
 * A GLSL program from a vertex and a fragment shader. Uniforms are set on the program in use, so
 * call use() first.
 */
public class BlurShader {
    private final int program;

    /**
     * Compiles and links both sources; throws with the GL info log when either step fails.
     */
    public BlurShader(InputStream vertex, InputStream fragment) throws Exception {
        int vertexShader = compile(GL20.GL_VERTEX_SHADER, vertex);
        int fragmentShader = compile(GL20.GL_FRAGMENT_SHADER, fragment);
        program = GL20.glCreateProgram();
        GL20.glAttachShader(program, vertexShader);
        GL20.glAttachShader(program, fragmentShader);
        GL20.glLinkProgram(program);
        // Safe right after linking: GL only flags attached shaders for deletion and frees them
        // together with the program.
        GL20.glDeleteShader(vertexShader);
        GL20.glDeleteShader(fragmentShader);
        // On a failed link the program is deleted too, so no GL object of this shader survives the
        // exception.
        if (GL20.glGetProgrami(program, GL20.GL_LINK_STATUS) == GL11.GL_FALSE) {
            String log = GL20.glGetProgramInfoLog(program, 4096);
            GL20.glDeleteProgram(program);
            throw new IllegalStateException("Ошибка линковки шейдера: " + log);
        }
    }

    private static int compile(int type, InputStream source) throws IOException {
        if (source == null) throw new IOException("Исходник шейдера не найден");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Try-with-resources closes the caller's stream even when reading fails; the loop stops
        // when read returns -1 at end of stream.
        try (InputStream in = source) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        int shader = GL20.glCreateShader(type);
        GL20.glShaderSource(shader, new String(out.toByteArray(), StandardCharsets.UTF_8));
        GL20.glCompileShader(shader);
        if (GL20.glGetShaderi(shader, GL20.GL_COMPILE_STATUS) == GL11.GL_FALSE) {
            String log = GL20.glGetShaderInfoLog(shader, 4096);
            GL20.glDeleteShader(shader);
            throw new IllegalStateException("Ошибка компиляции шейдера: " + log);
        }
        return shader;
    }

    public void use() {
        GL20.glUseProgram(program);
    }

    public void release() {
        GL20.glUseProgram(0);
    }

    public void setUniform(String name, int value) {
        // An unknown or optimised-away uniform name gives location -1, which GL ignores, so a
        // misspelt name does not throw.
        GL20.glUniform1i(GL20.glGetUniformLocation(program, name), value);
    }

    public void setUniform(String name, float value) {
        GL20.glUniform1f(GL20.glGetUniformLocation(program, name), value);
    }

    public void setUniform(String name, float x, float y) {
        GL20.glUniform2f(GL20.glGetUniformLocation(program, name), x, y);
    }
}
