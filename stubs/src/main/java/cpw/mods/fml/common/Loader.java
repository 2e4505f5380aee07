// Stand-in for FML's Loader (1.7.10): finds the @Mod classes on the classpath, sets their
// @SidedProxy fields for the side and fires the lifecycle events in order, moving its state.
package cpw.mods.fml.common;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.common.discovery.ASMDataTable;
import cpw.mods.fml.common.event.FMLConstructionEvent;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.relauncher.Side;

public class Loader {
    private static final Loader INSTANCE = new Loader();
    private final List<ModContainer> mods = new ArrayList<>();
    private LoaderState state = LoaderState.NOINIT;

    public static Loader instance() {
        return INSTANCE;
    }

    public boolean hasReachedState(LoaderState wanted) {
        // Here the state only moves forward and there is no ERRORED state, so once a state is
        // passed this stays true; FML's loader answers false after an error.
        return state.ordinal() >= wanted.ordinal();
    }

    public List<ModContainer> getActiveModList() {
        return mods;
    }

    /** Host: constructs every mod, then pre-initialises it with config/&lt;modid&gt;.cfg under runDir. */
    public void loadMods(Side side, File runDir) throws ReflectiveOperationException {
        ClassLoader classLoader = Loader.class.getClassLoader();
        state = LoaderState.CONSTRUCTING;
        for (String name : ASMDataTable.getAll(Mod.class.getName())) {
            Class<?> modClass = Class.forName(name, true, classLoader);
            for (Field field : modClass.getDeclaredFields()) {
                SidedProxy proxy = field.getAnnotation(SidedProxy.class);
                if (proxy != null) {
                    String proxyClass = side.isClient() ? proxy.clientSide() : proxy.serverSide();
                    field.setAccessible(true);
                    field.set(null, Class.forName(proxyClass, true, classLoader).newInstance());
                }
            }
            ModContainer container = new ModContainer(modClass.getAnnotation(Mod.class).modid(), modClass.newInstance());
            mods.add(container);
            fire(container, new FMLConstructionEvent());
        }
        state = LoaderState.PREINITIALIZATION;
        for (ModContainer container : mods) {
            fire(container, new FMLPreInitializationEvent(new File(runDir, "config/" + container.getModId() + ".cfg")));
        }
    }

    /** Host: initialisation and post-initialisation, after the game's own set-up. */
    public void initializeMods() throws ReflectiveOperationException {
        state = LoaderState.INITIALIZATION;
        for (ModContainer container : mods) {
            fire(container, new FMLInitializationEvent());
        }
        state = LoaderState.POSTINITIALIZATION;
        for (ModContainer container : mods) {
            fire(container, new FMLPostInitializationEvent());
        }
        state = LoaderState.AVAILABLE;
    }

    private void fire(ModContainer container, Object event) throws ReflectiveOperationException {
        for (Method method : container.getMod().getClass().getMethods()) {
            // Public methods are matched by isInstance on their first parameter, so one taking
            // Object gets every lifecycle event; FML picks the handlers by the event's exact
            // class.
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                method.invoke(container.getMod(), event);
            }
        }
    }
}
