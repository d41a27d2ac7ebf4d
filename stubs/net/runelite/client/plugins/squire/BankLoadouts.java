// Stand-in for the game client: withdraws a bank loadout from the open bank.
package net.runelite.client.plugins.squire;

import java.util.Map;
import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.client.Static;

public class BankLoadouts
{
	/** Withdraws what the inventory lacks of the loadout, up to the given number of tries; true when nothing is missing. */
	public static Boolean withdrawWithRetries(BankLoadout loadout, int tries)
	{
		Client client = Static.getClient();
		client.bankOpen = true;
		for (int i = 0; i < tries && loadout.needsToBank(); i++)
		{
			for (Map.Entry<Integer, Integer> wanted : loadout.getItems().entrySet())
			{
				int id = wanted.getKey();
				while (Inventory.getCount(item -> item.getId() == id) < wanted.getValue() && !Inventory.isFull())
				{
					Item item = client.bank.stream().filter(banked -> banked.getId() == id).findFirst().orElse(null);
					if (item == null)
					{
						break;
					}
					client.bank.remove(item);
					client.inventory.add(item);
					client.record("withdraw " + item.getName());
				}
			}
		}
		return !loadout.needsToBank();
	}
}
