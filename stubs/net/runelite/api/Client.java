// Stand-in for the game client: the one small game world that the plug-in reads and acts on,
// and the record of every action taken in it.
package net.runelite.api;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.account.AccountType;

public class Client
{
	public static final int SCENE_SIZE = 104;

	private final Player localPlayer;
	public final List<NPC> npcs = new ArrayList<>();
	public final List<TileItem> groundItems = new ArrayList<>();
	public final List<TileObject> objects = new ArrayList<>();
	public final List<GraphicsObject> graphicsObjects = new ArrayList<>();
	public final List<Projectile> projectiles = new ArrayList<>();
	public final List<Item> inventory = new ArrayList<>();
	public final Map<EquipmentInventorySlot, Item> equipment = new EnumMap<>(EquipmentInventorySlot.class);
	public final List<Item> bank = new ArrayList<>();
	public final Map<Skill, Integer> levels = new EnumMap<>(Skill.class);
	public final Map<Skill, Integer> boostedLevels = new EnumMap<>(Skill.class);
	public final Map<Integer, Integer> varbits = new HashMap<>();
	public final Map<Integer, EnumComposition> enums = new HashMap<>();
	public final List<String> dialogOptions = new ArrayList<>();
	public final Set<WorldPoint> blocked = new HashSet<>();
	public final List<String> actions = new ArrayList<>();
	public int runEnergy = 100;
	public boolean runEnabled;
	public boolean staminaBoosted;
	public int specialAttackEnergy = 100;
	public boolean specialAttackActivated;
	public boolean bankOpen;
	public boolean instanced;
	/** In an instance: the real world tile that the scene's south-west corner copies. */
	public WorldPoint instanceTemplate;
	public AccountType accountType = AccountType.NORMAL;
	/** The spell cast and waiting for a target. */
	public Object selectedSpell;
	public int canvasWidth = 765;
	public int canvasHeight = 503;

	public Client(WorldPoint playerLocation)
	{
		localPlayer = new Player("Player", playerLocation);
	}

	public Player getLocalPlayer()
	{
		return localPlayer;
	}

	public boolean isInInstancedRegion()
	{
		return instanced;
	}

	public List<GraphicsObject> getGraphicsObjects()
	{
		return graphicsObjects;
	}

	public int getVarbitValue(int varbit)
	{
		return varbits.getOrDefault(varbit, 0);
	}

	public EnumComposition getEnum(int id)
	{
		return enums.getOrDefault(id, new EnumComposition(Map.of()));
	}

	/** The south-west corner of the loaded scene, which is centred on the player in 8-tile chunks. */
	public WorldPoint getSceneBase()
	{
		WorldPoint at = localPlayer.getWorldLocation();
		return new WorldPoint(((at.getX() >> 3) - 6) << 3, ((at.getY() >> 3) - 6) << 3, at.getPlane());
	}

	/** The ids of the map regions that the loaded scene covers. */
	public int[] getMapRegions()
	{
		WorldPoint base = getSceneBase();
		List<Integer> regions = new ArrayList<>();
		for (int x = base.getX() >> 6; x <= (base.getX() + SCENE_SIZE - 1) >> 6; x++)
		{
			for (int y = base.getY() >> 6; y <= (base.getY() + SCENE_SIZE - 1) >> 6; y++)
			{
				regions.add(x << 8 | y);
			}
		}
		return regions.stream().mapToInt(Integer::intValue).toArray();
	}

	/** The thing nearest to the player that passes the filter, or null. */
	public <T extends Locatable> T nearest(List<T> things, Predicate<? super T> filter)
	{
		return things.stream().filter(filter)
			.min(Comparator.comparingInt(thing -> thing.distanceTo(localPlayer))).orElse(null);
	}

	public void record(String action)
	{
		actions.add(action);
	}

	/** One game tick of the world: the player steps towards its destination, two tiles when running. */
	public void tick()
	{
		WorldPoint target = localPlayer.destination;
		if (target == null)
		{
			return;
		}
		WorldPoint at = localPlayer.getWorldLocation();
		int steps = runEnabled ? 2 : 1;
		localPlayer.location = new WorldPoint(at.getX() + Math.max(-steps, Math.min(steps, target.getX() - at.getX())),
			at.getY() + Math.max(-steps, Math.min(steps, target.getY() - at.getY())), target.getPlane());
		if (localPlayer.location.equals(target))
		{
			localPlayer.destination = null;
		}
	}
}
