package app.squire.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.scurrius.SquireScurrius;
import gg.normetro.scurrius.SquireScurriusConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Actor;
import net.runelite.api.Client;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.entities.Players;

@TaskDesc(name = "Attack Boss", priority = 4000, blocking = true)
public class AttackBossTask extends ScurriusTask
{
	private List<Widget> widgets = new ArrayList<>();
	private static int limit;
	private static String[] strings;

	static
	{
		initStrings();
		limit = 54591499;
	}

	@Override
	public boolean doTask()
	{
		Actor interacting = Players.getLocal().getInteracting();

		boolean validAttack;
		if (interacting != null)
		{
			String attackAction = strings[0];
			validAttack = interacting.hasAction(action -> attackAction.equals(action));
		}
		else
		{
			validAttack = false;
		}

		if (validAttack)
		{
			return false;
		}

		if (targetNpc.isDead())
		{
			return false;
		}
		targetNpc.interact(strings[1]);
		return true;
	}

	@Inject
	protected AttackBossTask(SquireScurrius scurrius, SquireScurriusConfig config, ScurriusEventHandler eventHandler,
	                         Client client)
	{
		super(scurrius, config, eventHandler, client);
	}

	private static String blowfishDecode(String encoded, String key)
	{
		try
		{
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
				.digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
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

	private static void initStrings()
	{
		strings = new String[2];
		strings[0] = blowfishDecode("", "");
		strings[1] = desDecode("", "PLACEHOLDER_KEY");
	}
}
