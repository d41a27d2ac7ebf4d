// Stand-in for the game client: the local player, walking towards a destination.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class Player extends Actor
{
	public WorldPoint destination;

	public Player(String name, WorldPoint location)
	{
		super(name, location);
	}

	public boolean isMoving()
	{
		return destination != null;
	}
}
