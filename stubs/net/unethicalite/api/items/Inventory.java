// Stand-in for the game client: the player's inventory of 28 slots.
package net.unethicalite.api.items;

import java.util.Arrays;
import java.util.function.Predicate;
import net.runelite.api.Item;
import net.unethicalite.client.Static;

public class Inventory
{
	public static final int SIZE = 28;

	public static Item getFirst(Predicate<Item> filter)
	{
		return Static.getClient().inventory.stream().filter(filter).findFirst().orElse(null);
	}

	public static Item getFirst(int... ids)
	{
		return getFirst(item -> Arrays.stream(ids).anyMatch(id -> id == item.getId()));
	}

	public static int getCount(Predicate<Item> filter)
	{
		return (int) Static.getClient().inventory.stream().filter(filter).count();
	}

	public static boolean isFull()
	{
		return Static.getClient().inventory.size() >= SIZE;
	}
}
