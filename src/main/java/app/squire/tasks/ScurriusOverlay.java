/*
 * Draws an outline over every tile in the plugin's point list each time the overlay is rendered.
 * The constructor sets a layer above the scene with dynamic positioning, so the shapes follow the
 * game world and are not boxed in a panel. Each render call asks the plugin for fresh points,
 * converts each point to scene coordinates and then to a screen polygon.
 */
package app.squire.tasks;

import com.google.inject.Inject;

import gg.normetro.scurrius.SquireScurrius;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.util.Iterator;
import java.util.List;

import net.runelite.api.Perspective;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayLayer;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.OverlayUtil;
import net.unethicalite.client.Static;

public class ScurriusOverlay extends Overlay {
	private final SquireScurrius plugin;

	/**
	 * The plugin is supplied by injection and kept so that each render can read its current point
	 * list.
	 */
	@Inject
	public ScurriusOverlay(SquireScurrius scurrius) {
		this.plugin = scurrius;
		setLayer(OverlayLayer.ABOVE_SCENE);
		setPosition(OverlayPosition.DYNAMIC);
	}

	/**
	 * Returns null because the overlay has no fixed size. The polygons are drawn straight onto the
	 * scene graphics.
	 */
	public Dimension render(Graphics2D graphics) {
		renderTiles(plugin.getPoints(), graphics, Color.CYAN);
		return null;
	}

	private static boolean isNull(Object object) {
		return object == null;
	}
	// Outlines each given tile; tiles outside the loaded scene are skipped.
	public void renderTiles(List<WorldPoint> list, Graphics2D graphics, Color color) {
		Iterator<WorldPoint> iterator = list.iterator();
		while (iterator.hasNext()) {
			WorldPoint worldPoint = iterator.next();
			LocalPoint localPoint = LocalPoint.fromWorld(Static.getClient(), worldPoint);
			if (isNull(localPoint)) continue;
			// The polygon comes from the client's current camera, so a tile's outline moves with
			// the view between frames.
			OverlayUtil.renderPolygon(graphics, Perspective.getCanvasTilePoly(Static.getClient(), localPoint), color);
		}
	}
}
