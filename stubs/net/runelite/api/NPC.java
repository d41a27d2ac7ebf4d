// Stand-in for the game client: a non-player character; interacting with it makes it the player's target.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class NPC extends Actor
{
	public NPC(String name, WorldPoint location, String... actions)
	{
		super(name, location, actions);
	}

	public void interact(String action)
	{
		Client client = Static.getClient();
		client.record("npc " + getName() + ": " + action);
		client.getLocalPlayer().interacting = this;
	}
}
