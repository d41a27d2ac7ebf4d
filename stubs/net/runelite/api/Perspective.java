// Stand-in for the game client: a plain top-down renderer, the camera over the player, 16 pixels a tile.
package net.runelite.api;

import java.awt.Polygon;
import net.runelite.api.coords.LocalPoint;

public class Perspective
{
	public static final int LOCAL_TILE_SIZE = 128;
	private static final int UNITS_PER_PIXEL = 8;

	public static Polygon getCanvasTilePoly(Client client, LocalPoint point)
	{
		LocalPoint camera = client.getLocalPlayer().getLocalLocation();
		int half = LOCAL_TILE_SIZE / 2;
		int[] xs = new int[4];
		int[] ys = new int[4];
		int[][] corners = {{-half, -half}, {half, -half}, {half, half}, {-half, half}};
		for (int i = 0; i < 4; i++)
		{
			xs[i] = client.canvasWidth / 2 + (point.getX() + corners[i][0] - camera.getX()) / UNITS_PER_PIXEL;
			ys[i] = client.canvasHeight / 2 - (point.getY() + corners[i][1] - camera.getY()) / UNITS_PER_PIXEL;
		}
		// Never null, unlike RuneLite, which returns null for a tile it cannot project.
		return new Polygon(xs, ys, 4);
	}
}
