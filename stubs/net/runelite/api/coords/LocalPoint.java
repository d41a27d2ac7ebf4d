// Stand-in for the game client: a place in the loaded scene, 128 units a tile.
package net.runelite.api.coords;

import net.runelite.api.Client;
import net.runelite.api.Perspective;

public class LocalPoint
{
	private final int x;
	private final int y;

	public LocalPoint(int x, int y)
	{
		this.x = x;
		this.y = y;
	}

	public int getX()
	{
		return x;
	}

	public int getY()
	{
		return y;
	}

	/** The centre of the tile in the scene, or null when the tile is outside the loaded scene. */
	public static LocalPoint fromWorld(Client client, WorldPoint point)
	{
		WorldPoint base = client.getSceneBase();
		int sceneX = point.getX() - base.getX();
		int sceneY = point.getY() - base.getY();
		if (point.getPlane() != base.getPlane() || sceneX < 0 || sceneY < 0
			|| sceneX >= Client.SCENE_SIZE || sceneY >= Client.SCENE_SIZE)
		{
			return null;
		}
		int half = Perspective.LOCAL_TILE_SIZE / 2;
		return new LocalPoint(sceneX * Perspective.LOCAL_TILE_SIZE + half, sceneY * Perspective.LOCAL_TILE_SIZE + half);
	}
}
