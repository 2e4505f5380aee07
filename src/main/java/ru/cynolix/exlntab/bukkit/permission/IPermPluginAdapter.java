/*
 * Declares a server-only contract that looks up a PlayerInfoObj by a name string; both annotations
 * limit it to the server side.
 */
package ru.cynolix.exlntab.bukkit.permission;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ru.justagod.cutter.GradleSide;
import ru.justagod.cutter.GradleSideOnly;
import ru.cynolix.exlntab.utils.PlayerInfoObj;

@SideOnly(Side.SERVER)
@GradleSideOnly(GradleSide.SERVER)
public interface IPermPluginAdapter
{

	public PlayerInfoObj getPlayerGroupWithWeight(String name);

}
