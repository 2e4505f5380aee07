// Stand-in for Minecraft 1.7.10's Minecraft: the client host. It opens the window, loads the mod
// through FML, joins the server and runs the frame loop: input, a plain backdrop, the overlay
// (player list while Tab is held, chat) and the open screen, drawn into the framebuffer.
package net.minecraft.client;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.gameevent.InputEvent;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.block.Block;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiPlayerInfo;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.shader.Framebuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Session;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

public class Minecraft {
    private static Minecraft instance;
    public int field_71443_c = 854;
    public int field_71440_d = 480;
    public final GameSettings field_71474_y = new GameSettings();
    public final EntityRenderer field_71460_t = new EntityRenderer(this);
    public FontRenderer field_71466_p;
    public EntityClientPlayerMP field_71439_g;
    public WorldClient field_71441_e;
    public GuiScreen field_71462_r;
    /** Host: received chat lines, newest last. */
    public final List<String> chatLines = new CopyOnWriteArrayList<>();
    private final File dataDir;
    private final Session session;
    private final IResourceManager resourceManager = new SimpleReloadableResourceManager();
    private final TextureManager textureManager = new TextureManager(resourceManager);
    private final Queue<Runnable> scheduledTasks = new ConcurrentLinkedQueue<>();
    private Framebuffer framebuffer;

    public Minecraft(Session session, File dataDir) {
        instance = this;
        this.session = session;
        this.dataDir = dataDir;
    }

    /** getMinecraft */
    public static Minecraft func_71410_x() {
        return instance;
    }

    /** getFramebuffer */
    public Framebuffer func_147110_a() {
        return framebuffer;
    }

    /** getResourceManager */
    public IResourceManager func_110442_L() {
        return resourceManager;
    }

    /** getTextureManager */
    public TextureManager func_110434_K() {
        return textureManager;
    }

    /** getSession */
    public Session func_110432_I() {
        return session;
    }

    /** displayGuiScreen */
    public void func_147108_a(GuiScreen screen) {
        if (field_71462_r != null) {
            field_71462_r.func_146281_b();
        }
        // A null screen just closes here; Minecraft substitutes the main menu when no world is
        // loaded or the game-over screen when the player is dead.
        field_71462_r = screen;
        if (screen != null) {
            ScaledResolution res = new ScaledResolution(this, field_71443_c, field_71440_d);
            screen.func_146280_a(this, res.func_78326_a(), res.func_78328_b());
        }
    }

    /** Host: runs the task on the main thread before the next frame. */
    public void addScheduledTask(Runnable task) {
        scheduledTasks.add(task);
    }

    /** Host: runs the tasks scheduled for the main thread. */
    public void runScheduledTasks() {
        for (Runnable task; (task = scheduledTasks.poll()) != null; ) {
            task.run();
        }
    }

    /** Host: the window, FML's lifecycle and the game's own set-up between its stages. */
    public void startGame() throws Exception {
        Display.setDisplayMode(new DisplayMode(field_71443_c, field_71440_d));
        Display.setTitle("Minecraft 1.7.10");
        Display.create();
        framebuffer = new Framebuffer(field_71443_c, field_71440_d, true);
        Loader.instance().loadMods(Side.CLIENT, dataDir);
        field_71466_p = new FontRenderer(field_71474_y, new ResourceLocation("textures/font/ascii.png"), textureManager, false);
        TextureMap blocks = new TextureMap(textureManager);
        for (Block block : GameRegistry.blocks.values()) {
            block.func_149651_a(blocks);
        }
        Loader.instance().initializeMods();
    }

    /** Host: joins the server; lines typed on standard input are chat. */
    public void joinServer(String host, int port) throws Exception {
        NetHandlerPlayClient handler = new NetHandlerPlayClient(this);
        field_71441_e = new WorldClient();
        field_71439_g = new EntityClientPlayerMP(this, session.func_111285_a(), handler);
        handler.connect(host, port, session.func_111285_a());
        Thread console = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"))) {
                for (String line; (line = in.readLine()) != null; ) {
                    String chat = line;
                    addScheduledTask(() -> sendChatOrCommand(chat));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, "Console");
        console.setDaemon(true);
        console.start();
    }

    /** Host: a typed line runs as a client command when one takes it, else goes to the server. */
    public void sendChatOrCommand(String line) {
        if (ClientCommandHandler.instance.func_71556_a(field_71439_g, line) == 0) {
            field_71439_g.func_71165_d(line);
        }
    }

    /** Host: frames until the window is closed. */
    public void run() {
        while (!Display.isCloseRequested()) {
            runFrame();
        }
        Display.destroy();
    }

    /** Host: one frame: tasks, input, drawing into the framebuffer, then to the window. */
    public void runFrame() {
        runScheduledTasks();
        while (Keyboard.next()) {
            // Keys go only to FML's bus here; Minecraft also hands each one to the open screen and
            // to its key bindings.
            FMLCommonHandler.instance().bus().post(new InputEvent.KeyInputEvent());
        }
        while (Mouse.next()) {
            int wheel = Mouse.getEventDWheel();
            // Only wheel movement is posted here; Forge posts a MouseEvent for every mouse event.
            if (wheel != 0 && MinecraftForge.EVENT_BUS.post(new MouseEvent(wheel))) {
                continue;
            }
            if (field_71462_r != null) {
                field_71462_r.func_146274_d();
            }
        }
        framebuffer.func_147610_a(true);
        GL11.glClearColor(0.45F, 0.65F, 0.95F, 1.0F);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        field_71460_t.func_78478_c();
        ScaledResolution res = new ScaledResolution(this, field_71443_c, field_71440_d);
        drawBackdrop(res.func_78326_a(), res.func_78328_b());
        // The raw Tab key is read here rather than the player-list key binding, and no Post event
        // follows the drawing as it does in Forge.
        if (Keyboard.isKeyDown(Keyboard.KEY_TAB) && field_71439_g != null
                && !MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(RenderGameOverlayEvent.ElementType.PLAYER_LIST))) {
            int y = 10;
            for (GuiPlayerInfo info : field_71439_g.field_71174_a.field_147303_b) {
                field_71466_p.func_78261_a(info.field_78831_a + " " + info.field_78829_b + "ms", res.func_78326_a() / 2 - 50, y += 9, 0xFFFFFF);
            }
        }
        int line = res.func_78328_b() - 12;
        // The last ten lines stay on screen here; Minecraft fades each line out about ten seconds
        // after it arrives while chat is closed.
        for (int i = chatLines.size() - 1; i >= Math.max(0, chatLines.size() - 10); i--, line -= 9) {
            field_71466_p.func_78261_a(chatLines.get(i), 2, line, 0xFFFFFF);
        }
        if (field_71462_r != null) {
            int mouseX = Mouse.getX() * res.func_78326_a() / field_71443_c;
            int mouseY = res.func_78328_b() - Mouse.getY() * res.func_78328_b() / field_71440_d - 1;
            // Partial ticks are always zero here; Minecraft passes the current frame's fraction of
            // a tick.
            field_71462_r.func_73863_a(mouseX, mouseY, 0.0F);
        }
        framebuffer.func_147609_e();
        framebuffer.func_147615_c(field_71443_c, field_71440_d);
        Display.update();
        // Fixed at 60 here; Minecraft limits to its frame-rate setting.
        Display.sync(60);
    }

    /** A plain stand-in for the world: sky, ground and a row of coloured blocks. */
    private void drawBackdrop(int width, int height) {
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glColor3f(0.35F, 0.6F, 0.25F);
        quad(0, height * 2 / 3, width, height);
        for (int i = 0; i * 24 < width; i++) {
            GL11.glColor3f((i * 67 % 255) / 255.0F, (i * 131 % 255) / 255.0F, (i * 29 % 255) / 255.0F);
            quad(i * 24 + 4, height * 2 / 3 - 20, i * 24 + 20, height * 2 / 3 - 4);
        }
        GL11.glEnd();
        GL11.glColor3f(1, 1, 1);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    private static void quad(int left, int top, int right, int bottom) {
        GL11.glVertex2f(left, top);
        GL11.glVertex2f(left, bottom);
        GL11.glVertex2f(right, bottom);
        GL11.glVertex2f(right, top);
    }
}
