package ru.cynolix.exlntab.block;

import net.minecraft.block.Block;

/**
 * Item of BlockMagma: the stack's damage is the variant, so it becomes the placed block's
 * metadata.
 */
public class ItemBlock extends net.minecraft.item.ItemBlock {

    public ItemBlock(Block block) {
        super(block);
        func_77627_a(true);
    }

    @Override
    public int func_77647_b(int damage) {
        return damage;
    }
}
