package ru.cynolix.exlntab.blur;

import java.io.InputStream;

// TODO skeleton
public class BlurShader {
    public BlurShader(InputStream vertex, InputStream fragment) throws Exception {
    }

    public void use() {
    }

    public void release() {
    }

    public void setUniform(String name, int value) {
    }

    public void setUniform(String name, float value) {
    }

    public void setUniform(String name, float x, float y) {
    }
}
