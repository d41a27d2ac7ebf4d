package app.squire.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.client.Static;

@TaskDesc(
		name = "Restoring prayer at Ardougne Monastery",
		priority = Integer.MAX_VALUE - 50,
		blocking = true
)
public class PrayerRestoreTask extends BaseTask
{
	@Override
	public boolean isInRegion(int regionID)
	{
		for (int id : Static.getClient().getMapRegions())
		{
			if (isEqual(id, regionID))
			{
				return true;
			}
		}

		return false;
	}
	@Override
	protected boolean execute()
	{
		if (!config.ardyCloak())
		{
			return false;
		}

		if (isAtLeast(Skills.getBoostedLevel(Skill.PRAYER), Skills.getLevel(Skill.PRAYER)))
		{
			return false;
		}

		if (!isInRegion(ScurriusConstants.monasteryRegionId))
		{
			Item ardyCloak = Inventory.getFirst(item -> item.getName().startsWith(strings[6]));
			if (isNull(ardyCloak))
			{
				ardyCloak = Equipment.getFirst(item -> item.getName().startsWith(strings[5]));
			}

			if (isNull(ardyCloak))
			{
				return false;
			}

			ardyCloak.interact(strings[0], strings[1]);
			return true;
		}

		if (isGreater(Players.getLocal().distanceTo(ScurriusConstants.spawnPoint), 10))
		{
			Movement.setDestination(ScurriusConstants.spawnPoint);
			return true;
		}

		TileObject monasteryPrayer = TileObjects.getNearest(object -> object.getName().equals(strings[3])
				&& object.hasAction(strings[4]));

		if (isNull(monasteryPrayer))
		{
			return false;
		}

		monasteryPrayer.interact(strings[2]);
		return true;
	}

	private static void initStrings() {
		strings = new String[7];
		strings[0] = decryptAes("","");
		strings[1] = xorDecode("","");
		strings[2] = xorDecode("","");
		strings[3] = decryptDes("","");
		strings[4] = decryptDes("","");
		strings[5] = xorDecode("","");
		strings[6] = decryptAes("","");
	}

	private static boolean isLess(int i, int j) {
		return i < j;
	}

	private static boolean isAtLeast(int i, int j) {
		return i >= j;
	}

	private static boolean isGreater(int i, int j) {
		return i > j;
	}

	private static boolean isEqual(int i, int j) {
		return i == j;
	}

	private static boolean isNull(Object obj) {
		return obj == null;
	}

	private static String decryptDes(String string, String key) {
		try {
			SecretKeySpec secretKeySpec = new SecretKeySpec(
					Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
							8),
					"DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception exception) {
			exception.printStackTrace();
		} 
		return null;
	}

	private static String decryptAes(String string, String key) {
		try {
			SecretKeySpec secretKeySpec = new SecretKeySpec(
					MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception exception) {
			exception.printStackTrace();
		} 
		return null;
	}

	private static String[] strings;
	static {
		initStrings();
	}

	private static String xorDecode(String string, String key) {
		string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		StringBuilder stringBuilder = new StringBuilder();
		char[] chars = key.toCharArray();
		int i = 0;
		char[] chars2 = string.toCharArray();
		int j = chars2.length;
		int k = 0;
		while (isLess(k, j)) {
			char c = (char) chars2[k];
			stringBuilder.append((char) (c ^ chars[i % chars.length]));
			i++;
			k++;
		}
		return String.valueOf(stringBuilder);
	}

}
