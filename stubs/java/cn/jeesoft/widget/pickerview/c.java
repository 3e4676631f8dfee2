// Stand-in for the option picker's select listener (obfuscated name `c`): called with the three wheels'
// indexes when the user confirms in the picker window b.
package cn.jeesoft.widget.pickerview;

public interface c {
    void a(int options1, int option2, int options3);
}
