// Stand-in for the game client: a tile of the world.
package net.runelite.api.coords;

import java.util.Objects;
import net.runelite.api.Client;
import net.runelite.api.Locatable;
import net.runelite.api.Perspective;

public class WorldPoint implements Locatable
{
	private final int x;
	private final int y;
	private final int plane;

	public WorldPoint(int x, int y, int plane)
	{
		this.x = x;
		this.y = y;
		this.plane = plane;
	}

	public int getX()
	{
		return x;
	}

	public int getY()
	{
		return y;
	}

	public int getPlane()
	{
		return plane;
	}

	@Override
	public WorldPoint getWorldLocation()
	{
		return this;
	}

	public WorldPoint dx(int dx)
	{
		return new WorldPoint(x + dx, y, plane);
	}

	public WorldPoint dy(int dy)
	{
		return new WorldPoint(x, y + dy, plane);
	}

	/** The 64 by 64 tile region that holds this tile. */
	public int getRegionID()
	{
		return (x >> 6) << 8 | (y >> 6);
	}

	/** Tiles between the two, diagonal steps counting one; on another plane, as far as can be. */
	@Override
	public int distanceTo(Locatable other)
	{
		WorldPoint point = other.getWorldLocation();
		if (point.plane != plane)
		{
			return Integer.MAX_VALUE;
		}
		return Math.max(Math.abs(point.x - x), Math.abs(point.y - y));
	}

	public static WorldPoint fromLocal(Client client, LocalPoint local)
	{
		WorldPoint base = client.getSceneBase();
		return base.dx(local.getX() / Perspective.LOCAL_TILE_SIZE).dy(local.getY() / Perspective.LOCAL_TILE_SIZE);
	}

	/** In an instance, the real world tile that the scene tile copies; elsewhere, the scene tile itself. */
	public static WorldPoint fromLocalInstance(Client client, LocalPoint local)
	{
		if (!client.isInInstancedRegion())
		{
			return fromLocal(client, local);
		}
		// One fixed template base and no rotation for the whole scene, unlike RuneLite, which
		// reads each chunk's own template and rotation.
		return client.instanceTemplate.dx(local.getX() / Perspective.LOCAL_TILE_SIZE).dy(local.getY() / Perspective.LOCAL_TILE_SIZE);
	}

	@Override
	public boolean equals(Object other)
	{
		if (!(other instanceof WorldPoint))
		{
			return false;
		}
		WorldPoint point = (WorldPoint) other;
		return point.x == x && point.y == y && point.plane == plane;
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(x, y, plane);
	}

	@Override
	public String toString()
	{
		return "(" + x + ", " + y + ", " + plane + ")";
	}
}
