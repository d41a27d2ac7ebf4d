// Stand-in for the game client: an item in the inventory, the equipment or the bank.
package net.runelite.api;

import java.util.Arrays;
import java.util.List;
import net.unethicalite.client.Static;

public class Item
{
	private final int id;
	private final String name;
	private final List<String> actions;
	/** Eaten or drunk: one action on it from the inventory uses it up. */
	public boolean consumable;

	public Item(int id, String name, String... actions)
	{
		this.id = id;
		this.name = name;
		this.actions = Arrays.asList(actions);
	}

	public int getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public int getSlot()
	{
		return Static.getClient().inventory.indexOf(this);
	}

	public boolean hasAction(String... wanted)
	{
		return Arrays.stream(wanted).anyMatch(actions::contains);
	}

	public void interact(String... chosen)
	{
		Client client = Static.getClient();
		client.record("item " + name + ": " + String.join(" / ", chosen));
		// Removed at once here, unlike the live client, where the inventory changes only after the
		// server handles the action.
		if (consumable && chosen.length == 1)
		{
			client.inventory.remove(this);
		}
	}

	/** A menu action on the item, as a spell cast on it; the spell uses the item up. */
	public void interact(int identifier, int opcode, int param0, int param1)
	{
		Client client = Static.getClient();
		client.record("item " + name + ": " + client.selectedSpell);
		if (client.selectedSpell != null && opcode == MenuAction.WIDGET_TARGET_ON_WIDGET.getId())
		{
			client.inventory.remove(this);
			client.selectedSpell = null;
		}
	}

	@Override
	public String toString()
	{
		return name;
	}
}
