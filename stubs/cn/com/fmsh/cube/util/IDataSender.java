// Stand-in for the FMSH "cube" audio SDK's sender of command audio (a vendor library that can't be had); the app's
// CommandSender implements it with no members, the driver stand-in takes it as the exchange's sender.
package cn.com.fmsh.cube.util;

public interface IDataSender {
}
