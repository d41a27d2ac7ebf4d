package app.squire.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.plugins.squire.BankLoadouts;
import net.unethicalite.api.items.Bank;

@TaskDesc(name = "Withdrawing items", priority = Integer.MAX_VALUE - 1000, blocking = true)
public class WithdrawItemsTask extends BaseTask
{
	private static String[] strings;

	static
	{
		initStrings();
	}

	@Override
	public boolean execute()
	{
		if (!isNearBank())
		{
			return false;
		}

		if (getBankLoadout() == null)
		{
			Log.error(strings[0]);
			return false;
		}

		if (!getBankLoadout().needsToBank())
		{
			scurrius.setBanking(false);
			Bank.close();
			return false;
		}

		if (!BankLoadouts.withdrawWithRetries(getBankLoadout(), 5))
		{
			Log.info(strings[1]);
			return false;
		}
		sleep(2);
		return true;
	}

	private static void initStrings()
	{
		strings = new String[2];
		strings[0] = cipherDecode("", "");
		strings[1] = cipherDecode("",
			"");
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
}
