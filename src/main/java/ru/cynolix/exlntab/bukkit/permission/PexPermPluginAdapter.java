package ru.cynolix.exlntab.bukkit.permission;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ru.justagod.cutter.GradleSide;
import ru.justagod.cutter.GradleSideOnly;
import ru.cynolix.exlntab.utils.PlayerInfoObj;
import ru.tehkode.permissions.PermissionGroup;
import ru.tehkode.permissions.bukkit.PermissionsEx;

/**
 * Groups from PermissionsEx: a player's tab role is the group of highest weight among the user's
 * groups, shown by that group's prefix.
 */
@SideOnly(Side.SERVER)
@GradleSideOnly(GradleSide.SERVER)
public class PexPermPluginAdapter implements IPermPluginAdapter
{

	@Override
	public PlayerInfoObj getPlayerGroupWithWeight(String name)
	{
		PermissionGroup best = null;
		for (PermissionGroup group : PermissionsEx.getPermissionManager().getUser(name).getGroups())
		{
			if (best == null || group.getWeight() > best.getWeight())
			{
				best = group;
			}
		}
		return new PlayerInfoObj(best.getName(), best.getPrefix(), name, best.getWeight());
	}

}
