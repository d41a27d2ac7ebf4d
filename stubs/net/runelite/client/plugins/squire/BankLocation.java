// Stand-in for the game client: banks that a plug-in can walk to.
package net.runelite.client.plugins.squire;

import net.runelite.api.coords.WorldPoint;

public enum BankLocation
{
	VARROCK_EAST(new WorldPoint(3253, 3420, 0));

	private final WorldPoint location;

	BankLocation(WorldPoint location)
	{
		this.location = location;
	}

	public WorldPoint getLocation()
	{
		return location;
	}

	public int getRegionId()
	{
		return location.getRegionID();
	}
}
