// Stand-in for the game client: combat state and actions.
package net.unethicalite.api.game;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.client.Static;

public class Combat
{
	public static int getCurrentHealth()
	{
		return Skills.getBoostedLevel(Skill.HITPOINTS);
	}

	public static void toggleSpec()
	{
		Client client = Static.getClient();
		client.specialAttackActivated = !client.specialAttackActivated;
		client.record("toggle special attack");
	}

	/**
	 * Drinks a combat or strength potion when less than the given percentage of a fresh dose's Strength
	 * boost (5 levels and 15%) is left; true when it drank.
	 */
	public static boolean drinkBoostingPotion(int percent)
	{
		int level = Skills.getLevel(Skill.STRENGTH);
		int dose = 5 + level * 15 / 100;
		if ((Skills.getBoostedLevel(Skill.STRENGTH) - level) * 100 >= percent * dose)
		{
			return false;
		}
		Item potion = Inventory.getFirst(item -> item.getName().toLowerCase().matches(".*(combat|strength) potion.*"));
		if (potion == null)
		{
			return false;
		}
		Client client = Static.getClient();
		client.inventory.remove(potion);
		client.boostedLevels.put(Skill.STRENGTH, level + dose);
		client.record("drink " + potion.getName());
		return true;
	}
}
