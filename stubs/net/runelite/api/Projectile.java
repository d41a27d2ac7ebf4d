// Stand-in for the game client: a projectile in flight.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class Projectile implements Locatable
{
	private final int id;
	private final WorldPoint location;
	private final int remainingCycles;

	public Projectile(int id, WorldPoint location, int remainingCycles)
	{
		this.id = id;
		this.location = location;
		this.remainingCycles = remainingCycles;
	}

	public int getId()
	{
		return id;
	}

	/**
	 * Fixed at construction in this stub; in the client it counts down as the projectile flies.
	 */
	public int getRemainingCycles()
	{
		return remainingCycles;
	}

	@Override
	public WorldPoint getWorldLocation()
	{
		return location;
	}
}
