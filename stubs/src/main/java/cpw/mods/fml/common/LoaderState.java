// Stand-in for FML's LoaderState (1.7.10), in the order the Loader stand-in passes them.
package cpw.mods.fml.common;

public enum LoaderState {
    NOINIT, CONSTRUCTING, PREINITIALIZATION, INITIALIZATION, POSTINITIALIZATION, AVAILABLE
}
