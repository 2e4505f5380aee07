package ru.cynolix.exlntab.render;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import net.minecraft.client.renderer.texture.TextureUtil;

import org.lwjgl.opengl.GL11;

import ru.cynolix.exlntab.handlers.ConfigHandler;

/**
 * Player heads for the tab cards. Each name is fetched once in the background: the image at
 * ConfigHandler.avatarUrl, or, when that is empty or fails, the face (8,8 size 8) cut from the
 * skin at ConfigHandler.skinUrl. In both URLs "%s" is replaced by the player's name. The image is
 * uploaded on the GL thread on the first draw after it arrives; until then nothing is drawn.
 */
public class PhotoRender {
    private static final PhotoRender INSTANCE = new PhotoRender();
    private static final int TIMEOUT_MS = 5000;

    /** GL thread only: name → texture, 0 while the image is being fetched (or failed). */
    private final Map<String, Integer> textures = new HashMap<>();
    /** Images fetched and not yet uploaded. */
    private final Map<String, BufferedImage> arrived = new ConcurrentHashMap<>();
    private final ExecutorService loader = Executors.newFixedThreadPool(2, r -> {
        Thread thread = new Thread(r, "Avatar loader");
        thread.setDaemon(true);
        return thread;
    });

    public static PhotoRender getInstance() {
        return INSTANCE;
    }

    public void drawAvatar(String username, float x, float y, float width, float height, float alpha) {
        Integer texture = textures.get(username);
        if (texture == null) {
            textures.put(username, 0);
            loader.execute(() -> {
                BufferedImage image = fetch(username);
                if (image != null) arrived.put(username, image);
            });
            return;
        }
        if (texture == 0) {
            BufferedImage image = arrived.remove(username);
            if (image == null) return;
            texture = TextureUtil.func_110989_a(TextureUtil.func_110996_a(), image, false, true);
            textures.put(username, texture);
        }
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture);
        DrawUtil.drawBoundTexture(x, y, width, height, alpha);
    }

    private static BufferedImage fetch(String username) {
        if (!ConfigHandler.avatarUrl.isEmpty()) {
            try {
                return read(ConfigHandler.avatarUrl.replace("%s", username));
            } catch (IOException e) {
                System.out.println("Аватар " + username + " не загружен: " + e + ", берём скин");
            }
        }
        try {
            return read(ConfigHandler.skinUrl.replace("%s", username)).getSubimage(8, 8, 8, 8);
        } catch (IOException | RuntimeException e) {
            System.out.println("Скин " + username + " не загружен: " + e);
            return null;
        }
    }

    private static BufferedImage read(String url) throws IOException {
        URLConnection connection = new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        try (InputStream in = connection.getInputStream()) {
            BufferedImage image = ImageIO.read(in);
            if (image == null) throw new IOException("not an image: " + url);
            return image;
        }
    }
}
