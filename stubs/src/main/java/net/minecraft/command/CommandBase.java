// Stand-in for Minecraft 1.7.10's CommandBase: name, usage, action and permission level.
package net.minecraft.command;

public abstract class CommandBase {
    /** getCommandName */
    public abstract String func_71517_b();

    /** getCommandUsage */
    public abstract String func_71518_a(ICommandSender sender);

    /** processCommand */
    public abstract void func_71515_b(ICommandSender sender, String[] args);

    /** getRequiredPermissionLevel */
    public int func_82362_a() {
        return 4;
    }
}
