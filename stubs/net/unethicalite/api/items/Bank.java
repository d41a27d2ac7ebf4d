// Stand-in for the game client: the bank window.
package net.unethicalite.api.items;

import net.runelite.api.Client;
import net.unethicalite.client.Static;

public class Bank
{
	public static void close()
	{
		Client client = Static.getClient();
		if (client.bankOpen)
		{
			client.bankOpen = false;
			client.record("close bank");
		}
	}
}
