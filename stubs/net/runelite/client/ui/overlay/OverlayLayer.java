// Stand-in for the game client: where an overlay sits among the game's layers.
package net.runelite.client.ui.overlay;

public enum OverlayLayer
{
	ABOVE_SCENE
}
