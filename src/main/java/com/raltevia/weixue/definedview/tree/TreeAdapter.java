/*
 * List adapter that shows a department hierarchy as an indented, checkable tree. The constructor
 * turns the Dept list into linked Node objects through initNodRoot. Then initNode flattens every
 * tree depth-first into cache, which holds all nodes, and all, which holds the rows on screen.
 * Expanding or collapsing a row rebuilds all from cache with filterNode, so rows keep their
 * depth-first order. Each row's checkbox carries its Node as tag and shares the listener passed to
 * the constructor.
 */
package com.raltevia.weixue.definedview.tree;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.entity.Dept;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * 树形结构
 * 
 * 
 */
public class TreeAdapter extends BaseAdapter {

	/**
	 * Rows currently shown; positions in getView, getItem and ExpandOrCollapse index this list.
	 */
	private List<Node> all = new ArrayList<Node>();
	/**
	 * Every node in depth-first order, whether expanded or not.
	 */
	private List<Node> cache = new ArrayList<Node>();
	private LayoutInflater lif;

	private Context con;

	private TreeAdapter tree = this;

	private View.OnClickListener listener;

	public TreeAdapter(Context con, List<Dept> depts, View.OnClickListener listener) {
		this.listener = listener;
		List<Node> nodes = initNodRoot(depts);
		// The -1 icons select the default drawables; the expand level is fixed at 1 here.
		initNode(con, nodes, true, -1, -1, 1);
	}

	/**
	 * Roots are nodes whose parent id matches no dept id. Example: A (id 1, parent 0) and B (id 2,
	 * parent 1) give ids [1, 2]. A's parent 0 is absent, so A is a root, and the pair check below
	 * makes B a child of A.
	 */
	public List<Node> initNodRoot(List<Dept> depts) {
		List<Node> allNode = new ArrayList<Node>();
		List<Node> rootNode = new ArrayList<Node>();
		List<String> curIds = new ArrayList<String>();
		List<Map<String, Node>> allData = new ArrayList<Map<String, Node>>();
		for (int i = 0; i < depts.size(); i++) {
			Map<String, Node> nodeMap = new HashMap<String, Node>();
			Dept model = depts.get(i);
			Node node = new com.raltevia.weixue.definedview.tree.Node(model.getName(), model.getDept_id(), model.getParent_id(), model.getDept_id());
			nodeMap.put(node.getCurId(), node);
			curIds.add(node.getCurId());
			allData.add(nodeMap);
		}
		for (int j = 0; j < allData.size(); j++) {
			Map<String, Node> nodeMap = allData.get(j);
			Iterator<Entry<String, Node>> entry = nodeMap.entrySet().iterator();
			while (entry.hasNext()) {
				Node node = entry.next().getValue();
				String parentId = node.getParentId();
				if (!curIds.contains(parentId)) {
					rootNode.add(node);
				}
				allNode.add(node);
			}
		}

		// Each pair is checked once in both directions, so a child is linked whether it comes
		// before or after its parent; the cost is quadratic in the number of depts.
		for (int i = 0; i < allNode.size(); i++) {
			Node frontNode = allNode.get(i);
			for (int j = i + 1; j < allNode.size(); j++) {
				Node backNode = allNode.get(j);
				if (backNode.getParentId().equals(frontNode.getCurId())) {
					frontNode.addNode(backNode);
					backNode.setParent(frontNode);
				} else if (backNode.getCurId().equals(frontNode.getParentId())) {
					backNode.addNode(frontNode);
					frontNode.setParent(backNode);
				}
			}
		}

		return rootNode;
	}

	public void initNode(Context con, List<Node> nodes, boolean hasCheckBox, int expandIcon, int collapseIcon, int expandLevel) {
		setCheckBox(true);
		expandIcon = expandIcon == -1 ? R.drawable.tree_ex : expandIcon;
		collapseIcon = collapseIcon == -1 ? R.drawable.tree_ec : collapseIcon;
		setCollapseAndExpandIcon(expandIcon, collapseIcon);
		// cache is still empty here, so this call only clears all; the addNode loop below then
		// puts every node into both lists.
		setExpandLevel(expandLevel);
		this.con = con;
		this.lif = (LayoutInflater) this.con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		for (int i = 0; i < nodes.size(); i++) {
			addNode(nodes.get(i));
		}
	}

	/**
	 * Appends the node and then, recursively, its descendants in pre-order.
	 */
	public void addNode(Node node) {
		all.add(node);
		cache.add(node);
		if (node.isLeaf()) {
			return;
		}
		for (int i = 0; i < node.getChildrens().size(); i++) {
			addNode(node.getChildrens().get(i));
		}
	}

	public void setCollapseAndExpandIcon(int expandIcon, int collapseIcon) {
		this.collapseIcon = collapseIcon;
		this.expandIcon = expandIcon;
	}

	/**
	 * Checks or unchecks the whole subtree.
	 */
	public void checkNode(Node node, boolean isChecked) {
		node.setChecked(isChecked);
		for (int i = 0; i < node.getChildrens().size(); i++) {
			checkNode(node.getChildrens().get(i), isChecked);
		}
	}

	public List<Node> getSelectedNode() {
		List<Node> selectedNode = new ArrayList<Node>();

		// Scans cache, so checked nodes hidden under collapsed parents are returned too.
		for (int i = 0; i < cache.size(); i++) {
			Node node = cache.get(i);

			if (node.isChecked()) {
				selectedNode.add(node);
			}
		}
		return selectedNode;
	}

	public void setCheckBox(boolean hasCheckBox) {
		this.hasCheckBox = hasCheckBox;
	}

	/**
	 * position indexes the visible rows; leaves are ignored.
	 */
	public void ExpandOrCollapse(int position) {
		Node n = all.get(position);
		if ((n != null) && (!n.isLeaf())) {
			n.setExplaned(!n.isExplaned());
			filterNode();
			notifyDataSetChanged();
		}
	}

	public void setExpandLevel(int level) {
		this.all.clear();
		for (int i = 0; i < cache.size(); i++) {
			Node node = cache.get(i);
			// Example with level 2: nodes below level 2 are shown expanded, level 2 is shown
			// collapsed, and deeper nodes are left out.
			if (node.getLevel() <= level) {
				if (node.getLevel() < level) {
					node.setExplaned(true);
				} else
					node.setExplaned(false);

				this.all.add(node);
			}
		}
	}

	public void filterNode() {
		this.all.clear();
		for (int i = 0; i < cache.size(); i++) {
			Node node = cache.get(i);
			// Keeps roots and every node whose isParentCollapsed is false, in cache order.
			if ((!node.isParentCollapsed()) || (node.isRoot()))
				this.all.add(node);
		}
	}

	boolean hasCheckBox;
	private int expandIcon = -1;
	private int collapseIcon = -1;

	@Override
	public int getCount() {
		return this.all.size();
	}

	@Override
	public Object getItem(int position) {
		return all.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewItem vi;
		if (convertView == null) {
			convertView = lif.inflate(R.layout.list_item, null);
			vi = new ViewItem();
			vi.cb = (CheckBox) convertView.findViewById(R.id.cb);
			vi.flagIcon = (ImageView) convertView.findViewById(R.id.flagIcon);
			vi.tv = (TextView) convertView.findViewById(R.id.itemvalue);
			// Set once per inflated row; the tag set below tells the shared listener which Node
			// was clicked.
			vi.cb.setOnClickListener(listener);
			convertView.setTag(vi);
		} else {
			vi = (ViewItem) convertView.getTag();
		}
		Node n = this.all.get(position);
		if (n != null) {
			vi.cb.setTag(n);
			vi.cb.setChecked(n.isChecked());
			vi.tv.setText(n.getTitle());
			// Indent is 30 px per level, for example 60 px at level 2.
			convertView.setPadding(n.getLevel() * 30, 20, 10, 20);
		}
		return convertView;
	}

	public class ViewItem {
		private CheckBox cb;

		private ImageView flagIcon;
		private TextView tv;
	}

	/**
	 * Returns the live visible list, not a copy.
	 */
	public List<Node> getNodes() {
		return all;
	}

}
