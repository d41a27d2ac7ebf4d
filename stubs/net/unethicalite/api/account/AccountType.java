// Stand-in for the game client: kinds of account.
package net.unethicalite.api.account;

public enum AccountType
{
	NORMAL, IRONMAN, GROUP_IRONMAN;

	public boolean isIronman()
	{
		return this == IRONMAN;
	}

	public boolean isGroupIronman()
	{
		return this == GROUP_IRONMAN;
	}
}
