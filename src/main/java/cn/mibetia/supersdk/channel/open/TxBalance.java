package cn.mibetia.supersdk.channel.open;

public class TxBalance {
}
