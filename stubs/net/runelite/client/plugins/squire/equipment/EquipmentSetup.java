// Stand-in for the game client: a saved equipment setup, an item id for each slot.
package net.runelite.client.plugins.squire.equipment;

import java.util.Map;
import net.runelite.api.Client;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.client.Static;

public class EquipmentSetup
{
	private final Map<EquipmentInventorySlot, Integer> slots;

	public EquipmentSetup(Map<EquipmentInventorySlot, Integer> slots)
	{
		this.slots = slots;
	}

	/** The item id for the slot, or -1. */
	public int get(EquipmentInventorySlot slot)
	{
		return slots.getOrDefault(slot, -1);
	}

	public boolean isEquipped()
	{
		Map<EquipmentInventorySlot, Item> worn = Static.getClient().equipment;
		return slots.entrySet().stream()
			.allMatch(slot -> worn.containsKey(slot.getKey()) && worn.get(slot.getKey()).getId() == slot.getValue());
	}

	/** Wears the setup's items from the inventory; what they replace goes into the inventory. */
	public void swap()
	{
		Client client = Static.getClient();
		slots.forEach((slot, id) ->
		{
			Item item = Inventory.getFirst(id);
			if (item == null)
			{
				return;
			}
			client.inventory.remove(item);
			Item replaced = client.equipment.put(slot, item);
			if (replaced != null)
			{
				client.inventory.add(replaced);
			}
			client.record("equip " + item.getName());
		});
	}
}
