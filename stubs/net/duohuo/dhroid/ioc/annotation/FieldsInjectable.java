// Stand-in for the dhroid library: told by InjectUtil when its fields are filled.
package net.duohuo.dhroid.ioc.annotation;

public interface FieldsInjectable {
	void injected();
}
