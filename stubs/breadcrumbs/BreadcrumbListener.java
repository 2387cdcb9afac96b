// Stand-in: the crash log's breadcrumb listener (no members are called).
package breadcrumbs;

public interface BreadcrumbListener {
}
