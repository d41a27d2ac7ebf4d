// Stand-in for the game client: walking and running.
package net.unethicalite.api.movement;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class Movement
{
	/**
	 * Unlike the real client, which walks a computed path step by step, this stub sets the
	 * destination at once.
	 */
	public static void walkTo(WorldPoint point)
	{
		go("walk to ", point);
	}

	public static void setDestination(WorldPoint point)
	{
		go("step to ", point);
	}

	private static void go(String how, WorldPoint point)
	{
		Static.getClient().record(how + point);
		Static.getClient().getLocalPlayer().destination = point;
	}

	public static int getRunEnergy()
	{
		return Static.getClient().runEnergy;
	}

	public static boolean isRunEnabled()
	{
		return Static.getClient().runEnabled;
	}

	public static boolean isStaminaBoosted()
	{
		return Static.getClient().staminaBoosted;
	}

	public static void toggleRun()
	{
		Client client = Static.getClient();
		client.runEnabled = !client.runEnabled;
		client.record("toggle run");
	}
}
