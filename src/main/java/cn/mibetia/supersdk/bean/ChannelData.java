package cn.mibetia.supersdk.bean;

public class ChannelData {
}
