package app.squire.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.scurrius.SquireScurrius;
import gg.normetro.scurrius.SquireScurriusConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDesc(
		name = "Stamina handler",
		priority = 2137483647
)
public class StaminaTask extends Task
{
	private final SquireScurrius scurrius;
	private final SquireScurriusConfig config;

	@Inject
	StaminaTask(SquireScurrius scurrius, SquireScurriusConfig config)
	{
		this.scurrius = scurrius;
		this.config = config;
	}

	@Override
	public boolean run()
	{
		Item staminaPotion = Inventory.getFirst(i -> i.getName().contains(strings[2]));
		if (isNull(staminaPotion))
		{
			 return false;
		}

		if (isAtLeast(Movement.getRunEnergy(), 30))
		{
			return false;
		}

		if (Movement.isStaminaBoosted())
		{
			if (isLess(Movement.getRunEnergy(), 10))
			{
				staminaPotion.interact(strings[0]);
				return true;
			}
			return false;
		}
		else
		{
			staminaPotion.interact(strings[1]);
			return true;
		}
	}
	private static String[] strings;

	static {
		initStrings();
	}

	private static void initStrings() {
		strings = new String[3];
		strings[0] = decryptAes("","");
		strings[1] = xorDecode("","");
		strings[2] = decryptAes("","");
	}

	private static boolean isNull(Object obj) {
		return obj == null;
	}

	private static boolean isLess(int i, int j) {
		return i < j;
	}

	private static boolean isAtLeast(int i, int j) {
		return i >= j;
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
