// Stand-in for Forge's ClientCommandHandler (1.7.10): commands the client runs itself when a
// chat line starts with "/" and names one of them.
package net.minecraftforge.client;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;

public class ClientCommandHandler {
    public static final ClientCommandHandler instance = new ClientCommandHandler();
    private final Map<String, CommandBase> commands = new HashMap<>();

    /** registerCommand */
    public CommandBase func_71560_a(CommandBase command) {
        commands.put(command.func_71517_b(), command);
        return command;
    }

    /** executeCommand: 1 when a client command ran, 0 when the line is not one. */
    public int func_71556_a(ICommandSender sender, String line) {
        String[] words = line.trim().substring(line.trim().startsWith("/") ? 1 : 0).split(" ");
        CommandBase command = commands.get(words[0]);
        if (!line.trim().startsWith("/") || command == null) {
            return 0;
        }
        command.func_71515_b(sender, Arrays.copyOfRange(words, 1, words.length));
        return 1;
    }
}
