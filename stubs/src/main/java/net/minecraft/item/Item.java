// Stand-in for Minecraft 1.7.10's Item.
package net.minecraft.item;

public class Item {
    protected boolean field_77787_bX;

    /** setHasSubtypes */
    public Item func_77627_a(boolean hasSubtypes) {
        field_77787_bX = hasSubtypes;
        return this;
    }

    /** getHasSubtypes */
    public boolean func_77614_k() {
        return field_77787_bX;
    }

    /** getMetadata: the block metadata a stack of this damage places */
    public int func_77647_b(int damage) {
        return 0;
    }
}
