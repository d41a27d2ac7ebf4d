// Stand-in for the game client: which tiles can be stood on.
package net.unethicalite.api.movement;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class Reachable
{
	/**
	 * Unlike the real client, which reads collision data, a tile here is walkable unless it is in
	 * blocked.
	 */
	public static boolean isWalkable(WorldPoint point)
	{
		return !Static.getClient().blocked.contains(point);
	}
}
