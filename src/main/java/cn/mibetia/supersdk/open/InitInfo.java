package cn.mibetia.supersdk.open;

public class InitInfo {
}
