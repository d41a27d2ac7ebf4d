// Stand-in for the game client: an item on the ground; interacting with it picks it up.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.client.Static;

public class TileItem implements Locatable
{
	private final int id;
	private final String name;
	private final WorldPoint location;

	public TileItem(int id, String name, WorldPoint location)
	{
		this.id = id;
		this.name = name;
		this.location = location;
	}

	public String getName()
	{
		return name;
	}

	@Override
	public WorldPoint getWorldLocation()
	{
		return location;
	}

	public void interact(String action)
	{
		Client client = Static.getClient();
		client.record("ground item " + name + ": " + action);
		// Picked up at once, unlike the live client, which waits on the server.
		if (!Inventory.isFull())
		{
			client.groundItems.remove(this);
			client.inventory.add(new Item(id, name));
		}
	}
}
