// Stand-in for the game client: a rectangle of tiles on one plane.
package net.runelite.api.coords;

import java.util.ArrayList;
import java.util.List;
import net.runelite.api.Locatable;

public class WorldArea
{
	private final int x;
	private final int y;
	private final int width;
	private final int height;
	private final int plane;

	public WorldArea(WorldPoint southWest, int width, int height)
	{
		this.x = southWest.getX();
		this.y = southWest.getY();
		this.width = width;
		this.height = height;
		this.plane = southWest.getPlane();
	}

	public WorldArea(WorldPoint southWest, WorldPoint northEast)
	{
		this(southWest, northEast.getX() - southWest.getX() + 1, northEast.getY() - southWest.getY() + 1);
	}

	public boolean contains(Locatable thing)
	{
		WorldPoint point = thing.getWorldLocation();
		return point.getPlane() == plane && point.getX() >= x && point.getX() < x + width
			&& point.getY() >= y && point.getY() < y + height;
	}

	/** The area grown by the given number of tiles on every side. */
	public WorldArea offset(int tiles)
	{
		return new WorldArea(new WorldPoint(x - tiles, y - tiles, plane), width + 2 * tiles, height + 2 * tiles);
	}

	public List<WorldPoint> toWorldPointList()
	{
		List<WorldPoint> points = new ArrayList<>();
		for (int dx = 0; dx < width; dx++)
		{
			for (int dy = 0; dy < height; dy++)
			{
				points.add(new WorldPoint(x + dx, y + dy, plane));
			}
		}
		return points;
	}

	/** Whether the tile touches a side of the area from outside, not a corner. */
	public boolean isInMeleeDistance(WorldPoint point)
	{
		if (point.getPlane() != plane || contains(point))
		{
			return false;
		}
		boolean alongX = point.getX() >= x && point.getX() < x + width;
		boolean alongY = point.getY() >= y && point.getY() < y + height;
		return alongX && (point.getY() == y - 1 || point.getY() == y + height)
			|| alongY && (point.getX() == x - 1 || point.getX() == x + width);
	}
}
