// Stand-in for the game client: packed ids of interface components.
package net.runelite.api.widgets;

public enum WidgetInfo
{
	INVENTORY(149 << 16);

	private final int id;

	WidgetInfo(int id)
	{
		this.id = id;
	}

	public int getId()
	{
		return id;
	}
}
