package ru.cynolix.exlntab.render;

// TODO skeleton
public class PhotoRender {
    private static final PhotoRender INSTANCE = new PhotoRender();

    public static PhotoRender getInstance() {
        return INSTANCE;
    }

    public void drawAvatar(String username, float x, float y, float width, float height, float alpha) {
    }
}
