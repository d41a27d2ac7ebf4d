package app.squire.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.scurrius.SquireScurrius;
import gg.normetro.scurrius.SquireScurriusConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.widgets.Dialog;

@TaskDesc(name = "Pathing to Boss", priority = Integer.MAX_VALUE - 200, blocking = true)
public class PathToBossTask extends BaseTask
{
	private final SquireScurrius scurrius;
	private final ScurriusEventHandler eventHandler;
	private final SquireScurriusConfig config;
	private final int startValue = 4661;

	private static WorldPoint destination;

	private static String[] strings;

	private WorldArea area;

	static
	{
		initStrings();
		destination = new WorldPoint(3276, 9870, 0);
	}

	// Base64 decode, then XOR every character with the repeating key
	private static String xorDecode(String encoded, String key)
	{
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
			StandardCharsets.UTF_8);
		StringBuilder builder = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = 0;
		for (char c : encoded.toCharArray())
		{
			builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}
		return String.valueOf(builder);
	}

	@Override
	public boolean run()
	{
		if (scurrius.isBanking())
		{
			return false;
		}
		return execute();
	}

	private static String cipherDecode(String encoded, String key)
	{
		try
		{
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
				.digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
				.decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	@Inject
	public PathToBossTask(SquireScurrius scurrius, SquireScurriusConfig config)
	{
		area = new WorldArea(new WorldPoint(3273, 9867, 0), new WorldPoint(3282, 9876, 0));
		this.scurrius = scurrius;
		this.eventHandler = scurrius.getListener();
		this.config = config;
	}

	private static String desDecode(String encoded, String key)
	{
		try
		{
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
				.digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
				.decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public boolean execute()
	{
		if (isInValidArea())
		{
			return false;
		}

		if (scurrius.isActive())
		{
			scurrius.forceStop();
			return true;
		}

		Player local = Players.getLocal();

		if (local == null)
		{
			return false;
		}

		// Inside this area the entrance object is used instead of walking
		if (area.contains(local))
		{
			if (Dialog.isViewingOptions())
			{
				Dialog.chooseOption(strings[0]);
				return true;
			}
			interactNearest(strings[1], strings[2], 14203, local);
			return true;
		}

		Movement.walkTo(destination);

		return true;
	}

	private static void initStrings()
	{
		strings = new String[3];
		strings[0] = cipherDecode("", "");
		strings[1] = desDecode("", "");
		strings[2] = xorDecode("", "");
	}

	private void interactNearest(String name, String action, int targetId, Player player)
	{
		TileObject entrance = TileObjects.getNearest(object -> object.getId() == targetId
			&& object.getName().equals(name) && object.hasAction(action));

		if (entrance == null)
		{
			return;
		}

		if (player.isMoving())
		{
			return;
		}

		entrance.interact(action);
	}
}
