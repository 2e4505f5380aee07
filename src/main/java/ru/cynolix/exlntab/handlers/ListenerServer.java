package ru.cynolix.exlntab.handlers;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

import ru.cynolix.exlntab.bukkit.permission.IPermPluginAdapter;
import ru.cynolix.exlntab.bukkit.permission.PexPermPluginAdapter;
import ru.cynolix.exlntab.packets.AddPlayerListPacket;
import ru.cynolix.exlntab.packets.ConfigPacket;
import ru.cynolix.exlntab.packets.FillPlayerListPacket;
import ru.cynolix.exlntab.packets.PingPacket;
import ru.cynolix.exlntab.packets.RemovePlayerListPacket;
import ru.cynolix.exlntab.packets.TpsPacket;
import ru.cynolix.exlntab.utils.PlayerInfoObj;

/**
 * Server side of the tab: sends the config and player lists to clients on login and logout, and
 * TPS and each player's ping about once a second.
 */
public class ListenerServer {
    private final IPermPluginAdapter permissions = new PexPermPluginAdapter();
    private int ticks;

    /**
     * The new player gets the config and the whole list (itself included), the others only the new
     * player.
     */
    @SubscribeEvent
    public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        EntityPlayerMP joined = (EntityPlayerMP) event.player;
        PlayerInfoObj joinedInfo = permissions.getPlayerGroupWithWeight(joined.func_70005_c_());
        List<PlayerInfoObj> all = new ArrayList<>();
        for (EntityPlayerMP player : players()) {
            all.add(player == joined ? joinedInfo : permissions.getPlayerGroupWithWeight(player.func_70005_c_()));
        }
        ConfigPacket.fromCurrentConfig().sendToPlayer(joined);
        new FillPlayerListPacket(all).sendToPlayer(joined);
        AddPlayerListPacket added = new AddPlayerListPacket(joinedInfo);
        for (EntityPlayerMP player : players()) {
            if (player != joined) {
                added.sendToPlayer(player);
            }
        }
    }

    @SubscribeEvent
    public void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        new RemovePlayerListPacket(event.player.func_70005_c_()).sendToClients();
    }

    /**
     * Every 20th tick: TPS from the server's last 100 tick times (at most 20) to all, and each
     * player its own ping.
     */
    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || ++ticks % 20 != 0) {
            return;
        }
        long total = 0;
        long[] tickTimes = MinecraftServer.func_71276_C().field_71311_j;
        for (long time : tickTimes) {
            total += time;
        }
        double meanTickMs = total / (double) tickTimes.length / 1000000.0;
        new TpsPacket((int) Math.min(20.0, 1000.0 / meanTickMs)).sendToClients();
        for (EntityPlayerMP player : players()) {
            new PingPacket(player.field_71138_i).sendToPlayer(player);
        }
    }

    private static List<EntityPlayerMP> players() {
        return MinecraftServer.func_71276_C().func_71203_ab().field_72404_b;
    }
}
